/*
 * Builds one HintType per standard autofill hint string with HintTypeFactory, 36 calls in all,
 * when the class is first initialized. Only the "password" result is stored; the other results are
 * discarded. INSTANCE is created first, in declaration order, before the static block runs. Any
 * first access to INSTANCE or passwordHint triggers initialization, so all 36 factory calls run at
 * that point, in the order listed.
 */
package app.autofill;

import hints.HintTypeFactory;

/**
 * Creates hint types for the standard autofill hint strings; only the
 * password hint type is kept.
 */
public final class AutofillHints {

    /**
     * Shared instance; because no constructor is declared, the implicit one still lets other code
     * create more instances.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();
    /**
     * Static final field assigned once in the static block; reading it first forces every fromHint
     * call in that block to run.
     */
    public static final HintType passwordHint;

    static {
        // The factory is called for "username" before "password", so HintTypeFactory sees the
        // hints in this fixed order.
        HintTypeFactory.fromHint("username");
        passwordHint = HintTypeFactory.fromHint("password");
        HintTypeFactory.fromHint("emailAddress");
        HintTypeFactory.fromHint("newUsername");
        HintTypeFactory.fromHint("newPassword");
        HintTypeFactory.fromHint("postalAddress");
        HintTypeFactory.fromHint("postalCode");
        HintTypeFactory.fromHint("creditCardNumber");
        HintTypeFactory.fromHint("creditCardSecurityCode");
        HintTypeFactory.fromHint("creditCardExpirationDate");
        HintTypeFactory.fromHint("creditCardExpirationMonth");
        HintTypeFactory.fromHint("creditCardExpirationYear");
        HintTypeFactory.fromHint("creditCardExpirationDay");
        HintTypeFactory.fromHint("addressCountry");
        HintTypeFactory.fromHint("addressRegion");
        HintTypeFactory.fromHint("addressLocality");
        HintTypeFactory.fromHint("streetAddress");
        HintTypeFactory.fromHint("extendedAddress");
        HintTypeFactory.fromHint("extendedPostalCode");
        HintTypeFactory.fromHint("personName");
        HintTypeFactory.fromHint("personGivenName");
        HintTypeFactory.fromHint("personFamilyName");
        HintTypeFactory.fromHint("personMiddleName");
        HintTypeFactory.fromHint("personMiddleInitial");
        HintTypeFactory.fromHint("personNamePrefix");
        HintTypeFactory.fromHint("personNameSuffix");
        HintTypeFactory.fromHint("phoneNumber");
        HintTypeFactory.fromHint("phoneNumberDevice");
        HintTypeFactory.fromHint("phoneCountryCode");
        HintTypeFactory.fromHint("phoneNational");
        HintTypeFactory.fromHint("gender");
        HintTypeFactory.fromHint("birthDateFull");
        HintTypeFactory.fromHint("birthDateDay");
        HintTypeFactory.fromHint("birthDateMonth");
        HintTypeFactory.fromHint("birthDateYear");
        HintTypeFactory.fromHint("smsOTPCode");
    }

}
