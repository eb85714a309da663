package app.home;

import com.landerel.maf.data.network.schemas.HomeContainerSchema;

import l.a.b0.f_2;

import o.t.b.l_2;
import o.t.c.m_2;

/**
 * Maps through invoke and casts to HomeContainerSchema; a result of any other type throws
 * ClassCastException.
 */
public final class ContainerSchemaMapper implements f_2 {
    public final l_2 function;

    @Override // l.a.b0.f_2
    public final Object apply(Object obj) {
        l_2 tmp0 = this.function;
        m_2.g(tmp0, "$tmp0");
        return (HomeContainerSchema) tmp0.invoke(obj);
    }

    public ContainerSchemaMapper(l_2 function) {
        this.function = function;
    }
}
