package androidx.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

/**
 * Holds the composable lambda used for the buy button of the LackOfLifeDialog.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Created once, when the class loads. Its key -761384544 is the same key BuyNowContent passes
     * to traceEventStart.
     */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(
        -761384544,
        false,
        BuyNowContent.INSTANCE
    );

    public final Function3 getLambda1() {
        return lambda1;
    }
}
