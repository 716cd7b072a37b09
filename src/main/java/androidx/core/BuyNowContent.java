/*
 * A singleton three-argument lambda that draws the buy button's row content. It casts the generic
 * arguments to a RowScope, a Composer and a change mask. It then either emits BuyNowText with the
 * localized buy_now string or skips the group. Its trace key is the same one that
 * ComposableSingletons passes when it wraps INSTANCE.
 */
package androidx.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the buy button: the buy_now string (BuyNowText: centred, at 18sp, in one fixed colour).
 */
public final class BuyNowContent extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public static final BuyNowContent INSTANCE = new BuyNowContent();

    public BuyNowContent() {
        // The arity passed to Lambda is 3, one for each invoke argument.
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The bridge unboxes the change mask, runs the typed invoke and always returns Unit.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope BaseButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(BaseButton, "$this$BaseButton");
        // Recomposition happens unless the change mask shows no relevant input changed and the
        // composer also reports that it may skip.
        if ((($changed & 81) ^ 16) != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-761384544, $changed, -1, "com.velvetix.paintingpuzzle.ui.dialog.ComposableSingletons$LackOfLifeDialogKt.lambda-1.<anonymous> (LackOfLifeDialog.kt:80)");
            }
            LackOfLifeDialogKtKt.BuyNowText(StringResources_androidKt.stringResource(com.velvetix.paintingpuzzle.R.string.buy_now, $composer, 0), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
