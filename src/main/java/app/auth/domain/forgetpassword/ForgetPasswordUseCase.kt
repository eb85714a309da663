/*
 * Holds the reset repository, and callers reach its methods through this property.
 */
package app.auth.domain.forgetpassword

class ForgetPasswordUseCase(val forgetPasswordRepository: ForgetPasswordRepository)
