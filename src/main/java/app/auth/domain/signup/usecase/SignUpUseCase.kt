/*
 * Holds the sign-up repository, and callers reach signUp through this property.
 */
package app.auth.domain.signup.usecase

import app.auth.domain.signup.repository.SignUpRepository

class SignUpUseCase (val signUpRepository: SignUpRepository)
