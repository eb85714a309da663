/*
 * Recovers from an error by replacing it with the fixed HomeContainerSchema given at construction;
 * apply returns that same schema object for every error and ignores what the error says.
 */
package app.home;

import com.landerel.maf.data.network.schemas.HomeContainerSchema;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerSchemaFallback implements Function {
    public final HomeContainerSchema containerSchema;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object error) {
        HomeContainerSchema containerSchema = this.containerSchema;
        // The input must be a Throwable, or the cast fails before the fallback can be returned.
        Throwable it = (Throwable) error;
        Intrinsics.checkNotNullParameter(containerSchema, "$containerSchema");
        Intrinsics.checkNotNullParameter(it, "it");
        return containerSchema;
    }

    public ContainerSchemaFallback(HomeContainerSchema homeContainerSchema) {
        this.containerSchema = homeContainerSchema;
    }
}
