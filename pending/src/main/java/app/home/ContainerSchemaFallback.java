package app.home;

import com.landerel.maf.data.network.schemas.HomeContainerSchema;

import l.a.b0.f_2;

import o.t.c.m_2;

/**
 * Maps any Throwable to the schema captured at construction; the error itself is never inspected.
 */
public final class ContainerSchemaFallback implements f_2 {
    public final HomeContainerSchema containerSchema;

    @Override // l.a.b0.f_2
    public final Object apply(Object obj) {
        HomeContainerSchema containerSchema = this.containerSchema;
        Throwable it = (Throwable) obj;
        m_2.g(containerSchema, "$containerSchema");
        m_2.g(it, "it");
        return containerSchema;
    }

    public ContainerSchemaFallback(HomeContainerSchema homeContainerSchema) {
        this.containerSchema = homeContainerSchema;
    }
}
