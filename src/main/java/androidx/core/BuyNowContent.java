package androidx.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content of the buy button: the buy_now string, centred, at 18sp, in one fixed colour.
 */
public final class BuyNowContent extends Lambda implements ComposableFunction3 {
    public static final BuyNowContent INSTANCE = new BuyNowContent();

    public BuyNowContent() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope BaseButton, Composer $composer, int $changed) {
        Intrinsics.i(BaseButton, "$this$BaseButton");
        // Skips only when $changed masked with 81 equals exactly 16 and the composer reports
        // skipping. Any other combination emits the text again.
        if ((($changed & 81) ^ 16) != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-761384544, $changed, -1, "com.velvetix.paintingpuzzle.ui.dialog.ComposableSingletons$LackOfLifeDialogKt.lambda-1.<anonymous> (LackOfLifeDialog.kt:80)");
            }
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(com.velvetix.paintingpuzzle.R.string.buy_now, $composer, 0), null, ColorKt.Color(4289215250L), TextUnitKt.getSp(18), null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, $composer, 3456, 0, 130546);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped body still has to end its group, so the composer's group structure stays
            // balanced.
            $composer.skipToGroupEnd();
        }
    }
}
