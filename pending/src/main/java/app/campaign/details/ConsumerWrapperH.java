package app.campaign.details;

import l.a.b0.e_2;

import o.t.b.l_2;

/**
 * Adapts l_2 to e_2; invoke's result is discarded.
 */
public final class ConsumerWrapperH implements e_2 {
    public final l_2 function;

    public ConsumerWrapperH(l_2 function) {
        this.function = function;
    }

    @Override // l.a.b0.e_2
    public final void accept(Object obj) {
        function.invoke(obj);
    }
}
