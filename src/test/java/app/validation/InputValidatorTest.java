/*
 * Unit checks of InputValidator's rules: an e-mail's shape, phone numbers read against a country
 * code, and password strength, whose check returns the list of rules a password breaks.
 */
package app.validation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account forms' input rules: e-mail, phone number in the chosen country, password strength. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    /**
     * JUnit builds a new test instance for each method, so the country code one test sets never
     * carries into another.
     */
    private final InputValidator validator = new InputValidator();

    @Test
    public void anEmailNeedsANameAndADomain() {
        assertTrue(validator.isValidEmail("sam@example.com"));
        assertFalse(validator.isValidEmail("sam@"));
        assertFalse(validator.isValidEmail("sam.example.com"));
    }

    @Test
    public void aLocalPhoneNumberIsReadInTheChosenCountry() {
        assertTrue(validator.isValidPhoneNumber("0501234567"));
        assertTrue(validator.isValidPhoneNumber("+971501234567"));
        assertFalse(validator.isValidPhoneNumber("12345"));
        // The local form passes both before and after the country is switched to sa.
        validator.setCountryCode("sa");
        assertTrue(validator.isValidPhoneNumber("0501234567"));
        assertTrue("an international number keeps its own country", validator.isValidPhoneNumber("+971501234567"));
    }

    @Test
    public void aPasswordNeedsEightCharactersBothCasesAndADigit() {
        assertTrue(validator.validatePassword("Passw0rd!").isEmpty());
        assertEquals(Arrays.asList(InputValidator.PasswordRule.INSUFFICIENT_CHARACTER_COUNT), validator.validatePassword("Pass0rd"));
        assertEquals(Arrays.asList(InputValidator.PasswordRule.NO_UPPERCASE_LOWERCASE), validator.validatePassword("password1"));
        assertEquals(Arrays.asList(InputValidator.PasswordRule.NO_NUMBER), validator.validatePassword("Password"));
        // An empty password breaks all three rules, so every failing rule is reported, not only
        // the first.
        assertEquals(3, validator.validatePassword("").size());
    }
}
