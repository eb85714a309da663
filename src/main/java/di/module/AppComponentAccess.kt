package di.module

/**
 * The token the core component's builder and constructor take (generated-code access marker); no state.
 */
class AppComponentAccess
