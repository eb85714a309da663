/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose apply returns its result cast
 * to Campaign; a result of another type throws ClassCastException.
 */
package app.data.campaigns;

import com.landerel.maf.data.usecases.campaign.Campaign;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignMapper implements Function {

    public final Function1 function;

    public CampaignMapper(Function1 function) {

        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Campaign) function.invoke(p0);
    }
}
