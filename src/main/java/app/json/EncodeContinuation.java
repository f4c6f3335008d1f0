/*
 * Saves the state of a suspended call to k_2.n. On resume it stores the incoming value in result,
 * sets the sign bit of label, and calls k_2.n again with its owner and itself. The L$ fields keep
 * working values between suspensions.
 */
package app.json;

import A1.k_2;

import java.util.LinkedHashMap;

public final class EncodeContinuation extends Oa.c_2 {
    public Object result;
    public int label;
    public final k_2 this$0;
    public Ia.b_2 L$0;
    public k_2 L$1;
    public LinkedHashMap L$2;
    public String L$3;

    public EncodeContinuation(k_2 owner, Oa.a_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The OR sets only the top bit, so the lower bits of label are left as they were.
        label |= Integer.MIN_VALUE;
        return k_2.n(this$0, null, this);
    }
}
