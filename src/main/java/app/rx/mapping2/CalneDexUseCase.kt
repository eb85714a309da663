package app.rx.mapping2

/**
 * Entry point of the CalneDex online-shop features; members are added as their screens need them.
 */
class CalneDexUseCase
