/*
 * Holds the login repository, and callers invoke login through this property.
 */
package app.auth.domain.login.usecase

import app.auth.domain.login.repository.LoginRepository

class LoginUseCase (val loginRepository: LoginRepository)
