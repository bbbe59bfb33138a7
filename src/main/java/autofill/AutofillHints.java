/*
 * Holds the autofill content type for passwords. Its static initializer creates the singleton and
 * calls ContentTypes.fromHint for a fixed set of hint strings. These cover credentials, addresses,
 * card data, names, phone, gender, birth date and one-time codes. Only the password result is
 * assigned to a field.
 */
package autofill;

public final class AutofillHints {
    public static final AutofillHints INSTANCE;
    public static final ContentType PASSWORD;

    static {
        AutofillHints autofillHints = new AutofillHints();
        INSTANCE = autofillHints;
        // The results of these fromHint calls are discarded and only PASSWORD keeps a reference,
        // so any other content type needs its own fromHint call or field.
        v4.ContentTypes.fromHint("username");
        // PASSWORD is set during class initialization, so it is ready from the first access to
        // AutofillHints.
        PASSWORD = v4.ContentTypes.fromHint("password");
        v4.ContentTypes.fromHint("emailAddress");
        v4.ContentTypes.fromHint("newUsername");
        v4.ContentTypes.fromHint("newPassword");
        v4.ContentTypes.fromHint("postalAddress");
        v4.ContentTypes.fromHint("postalCode");
        v4.ContentTypes.fromHint("creditCardNumber");
        v4.ContentTypes.fromHint("creditCardSecurityCode");
        v4.ContentTypes.fromHint("creditCardExpirationDate");
        v4.ContentTypes.fromHint("creditCardExpirationMonth");
        v4.ContentTypes.fromHint("creditCardExpirationYear");
        v4.ContentTypes.fromHint("creditCardExpirationDay");
        v4.ContentTypes.fromHint("addressCountry");
        v4.ContentTypes.fromHint("addressRegion");
        v4.ContentTypes.fromHint("addressLocality");
        v4.ContentTypes.fromHint("streetAddress");
        v4.ContentTypes.fromHint("extendedAddress");
        v4.ContentTypes.fromHint("extendedPostalCode");
        v4.ContentTypes.fromHint("personName");
        v4.ContentTypes.fromHint("personGivenName");
        v4.ContentTypes.fromHint("personFamilyName");
        v4.ContentTypes.fromHint("personMiddleName");
        v4.ContentTypes.fromHint("personMiddleInitial");
        v4.ContentTypes.fromHint("personNamePrefix");
        v4.ContentTypes.fromHint("personNameSuffix");
        v4.ContentTypes.fromHint("phoneNumber");
        v4.ContentTypes.fromHint("phoneNumberDevice");
        v4.ContentTypes.fromHint("phoneCountryCode");
        v4.ContentTypes.fromHint("phoneNational");
        v4.ContentTypes.fromHint("gender");
        v4.ContentTypes.fromHint("birthDateFull");
        v4.ContentTypes.fromHint("birthDateDay");
        v4.ContentTypes.fromHint("birthDateMonth");
        v4.ContentTypes.fromHint("birthDateYear");
        v4.ContentTypes.fromHint("smsOTPCode");
    }
}
