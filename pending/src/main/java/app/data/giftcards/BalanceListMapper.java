package app.data.giftcards;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import o.t.c.m_2;

public final class BalanceListMapper implements Function {

    public final Function1 function;

    public BalanceListMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        m_2.g(function, "$tmp0");
        // An empty ArrayList passes this cast like any other; only the outer type is checked.
        return (ArrayList) function.invoke(p0);
    }
}
