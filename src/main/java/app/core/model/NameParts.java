package app.core.model;

/**
 * A person's first and last name, as the personal details form shows them.
 */
public class NameParts {
    public final String firstName;
    public final String lastName;

    public NameParts(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
