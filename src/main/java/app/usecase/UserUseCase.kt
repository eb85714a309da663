/*
 * Keeps the shared repository and defines no operations of its own.
 */
package app.usecase

import app.api.ApiRepository

class UserUseCase(
    val apiRepository: ApiRepository
) {
}
