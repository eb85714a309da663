package app.core.di.component

/**
 * The application-wide object graph as base activities see it; the instance is an
 * app.di.component.AppComponent, which callers cast to.
 */
interface ApplicationComponent
