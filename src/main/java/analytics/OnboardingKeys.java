/*
 * Groups the onboarding keys into the outer class and four nested holders, each a singleton whose
 * getters return String statics made by passing fixed literals through AnalyticsScreen.normalize.
 * Every nested class is static and initialises on its own, the first time its instance or another
 * static member is used, so reading OnboardingKeys.instance computes only the eleven outer keys.
 * No state changes after class initialisation, and the getters take no arguments and only return
 * stored fields.
 */
package analytics;

import static analytics.AnalyticsScreen.normalize;

public final class OnboardingKeys {
    /**
     * Holds three account phone keys; unlike the other holders, its instance field is declared
     * above the static block that fills the keys.
     */
    public static final class AccountPhoneKeys {
        /**
         * instance is created before the static block assigns the keys. This works only because
         * the constructor reads no field and the getters read the statics at call time.
         */
        public static final AccountPhoneKeys instance = new AccountPhoneKeys();
        /**
         * Blank finals that stay null until the static block below finishes.
         */
        private static final String phoneNumber,
                smsOtpEnrolment,
                smsOtpAuthentication;

        static {
            // These assignments run after instance already exists, because static initialisers
            // execute in text order.
            phoneNumber = normalize("accountphonenumber");
            smsOtpEnrolment = normalize("accountsmsotpenrolment");
            smsOtpAuthentication = normalize("accountsmsotpauthentication");
        }

        /**
         * When this constructor runs, phoneNumber, smsOtpEnrolment and smsOtpAuthentication are
         * all still null.
         */
        private AccountPhoneKeys() {
        }

        public final String getPhoneNumber() {
            return phoneNumber;
        }

        public final String getSmsOtpAuthentication() {
            // Returns the "accountsmsotpauthentication" key, which is separate from the
            // "accountsmsotpenrolment" key returned by getSmsOtpEnrolment.
            return smsOtpAuthentication;
        }

        public final String getSmsOtpEnrolment() {
            return smsOtpEnrolment;
        }
    }

    /**
     * Fourteen identity keys; the static block precedes instance, so all are set before any getter
     * can be reached through it.
     */
    public static final class IdentityKeys {
        private static final String upsell,
                name,
                dateOfBirth,
                addressSearch,
                addressMissing,
                addressConfirm,
                review,
                dateOfBirthChooser,
                fail,
                notFound,
                duplicate,
                duplicateHelp,
                thin,
                young;

        static {
            // Each literal starts with "cmidentity" and feeds the field of matching name, with
            // "cmidentitycmupsell" going to upsell.
            upsell = normalize("cmidentitycmupsell");
            name = normalize("cmidentityname");
            dateOfBirth = normalize("cmidentitydateofbirth");
            addressSearch = normalize("cmidentityaddresssearch");
            addressMissing = normalize("cmidentityaddressmissing");
            addressConfirm = normalize("cmidentityaddressconfirm");
            review = normalize("cmidentityreview");
            dateOfBirthChooser = normalize("cmidentitydateofbirthchooser");
            fail = normalize("cmidentityfail");
            notFound = normalize("cmidentitynotfound");
            duplicate = normalize("cmidentityduplicate");
            duplicateHelp = normalize("cmidentityduplicatehelp");
            thin = normalize("cmidentitythin");
            young = normalize("cmidentityyoung");
        }

        /**
         * Declared after the static block, so the object is built only once every key holds its
         * normalized value.
         */
        public static final IdentityKeys instance = new IdentityKeys();

        /**
         * Private, keeping instance the only IdentityKeys object.
         */
        private IdentityKeys() {
        }

        public final String getAddressConfirm() {
            return addressConfirm;
        }

        public final String getAddressMissing() {
            return addressMissing;
        }

        public final String getAddressSearch() {
            return addressSearch;
        }

        public final String getDateOfBirth() {
            return dateOfBirth;
        }

        public final String getDateOfBirthChooser() {
            return dateOfBirthChooser;
        }

        public final String getDuplicate() {
            return duplicate;
        }

        public final String getDuplicateHelp() {
            return duplicateHelp;
        }

        public final String getFail() {
            return fail;
        }

        public final String getName() {
            return name;
        }

        public final String getNotFound() {
            return notFound;
        }

        public final String getReview() {
            return review;
        }

        public final String getThin() {
            return thin;
        }

        public final String getYoung() {
            return young;
        }
    }

    /**
     * Seven keys whose literals begin with "cmkba"; built and read the same way as IdentityKeys.
     */
    public static final class KbaKeys {
        private static final String introduction,
                start,
                question,
                submit,
                retry,
                finalRetry,
                fail;

        static {
            introduction = normalize("cmkbaintroduction");
            start = normalize("cmkbastart");
            question = normalize("cmkbaquestion");
            submit = normalize("cmkbasubmit");
            retry = normalize("cmkbaretry");
            finalRetry = normalize("cmkbafinalretry");
            fail = normalize("cmkbafail");
        }

        /**
         * Follows the static block, so no getter reached through it can observe an unset key.
         */
        public static final KbaKeys instance = new KbaKeys();

        private KbaKeys() {
        }

        /**
         * Returns the "cmkbafail" key, which is separate from IdentityKeys.getFail and its
         * "cmidentityfail" key.
         */
        public final String getFail() {
            return fail;
        }

        public final String getFinalRetry() {
            return finalRetry;
        }

        public final String getIntroduction() {
            return introduction;
        }

        public final String getQuestion() {
            return question;
        }

        public final String getRetry() {
            return retry;
        }

        public final String getStart() {
            return start;
        }

        public final String getSubmit() {
            return submit;
        }
    }

    /**
     * Three keys built from "cmmobilenumber", "cmonetimepasscode" and "cmotpfail", ordered like
     * IdentityKeys so instance comes after the static block.
     */
    public static final class MobileKeys {
        private static final String mobileNumber,
                oneTimePasscode,
                otpFail;

        static {
            mobileNumber = normalize("cmmobilenumber");
            oneTimePasscode = normalize("cmonetimepasscode");
            otpFail = normalize("cmotpfail");
        }

        public static final MobileKeys instance = new MobileKeys();

        /**
         * Private, so instance is the only MobileKeys object.
         */
        private MobileKeys() {
        }

        public final String getMobileNumber() {
            return mobileNumber;
        }

        public final String getOneTimePasscode() {
            return oneTimePasscode;
        }

        public final String getOtpFail() {
            return otpFail;
        }
    }

    /**
     * Eleven outer keys, all built from literals starting with "onboarding" and assigned once in
     * the static block below.
     */
    private static final String passcodeEnter,
            passcodeSetup,
            passcodeConfirm,
            enableBiometrics,
            passwordEnter,
            passwordCreate,
            email,
            passwordReset,
            resetPasscode,
            push,
            socialSignup;

    static {
        passcodeEnter = normalize("onboardingpasscodeenter");
        passcodeSetup = normalize("onboardingpasscodesetup");
        passcodeConfirm = normalize("onboardingpasscodeconfirm");
        enableBiometrics = normalize("onboardingenablebiometrics");
        passwordEnter = normalize("onboardingpasswordenter");
        passwordCreate = normalize("onboardingpasswordcreate");
        email = normalize("onboardingemail");
        passwordReset = normalize("onboardingpasswordreset");
        resetPasscode = normalize("onboardingresetpasscode");
        push = normalize("onboardingpush");
        socialSignup = normalize("onboardingsocialsignup");
    }

    /**
     * Created after the static block, so all eleven keys are set before any getter can be called
     * through instance.
     */
    public static final OnboardingKeys instance = new OnboardingKeys();

    /**
     * Private and empty, so instance is the single OnboardingKeys object.
     */
    private OnboardingKeys() {
    }

    public final String getEmail() {
        return email;
    }

    public final String getEnableBiometrics() {
        return enableBiometrics;
    }

    public final String getPush() {
        return push;
    }

    public final String getPasscodeConfirm() {
        return passcodeConfirm;
    }

    public final String getPasscodeEnter() {
        return passcodeEnter;
    }

    public final String getPasscodeSetup() {
        return passcodeSetup;
    }

    public final String getPasswordCreate() {
        return passwordCreate;
    }

    public final String getPasswordEnter() {
        return passwordEnter;
    }

    /**
     * Distinct from getResetPasscode: this returns the "onboardingpasswordreset" key, that one the
     * "onboardingresetpasscode" key.
     */
    public final String getPasswordReset() {
        return passwordReset;
    }

    public final String getResetPasscode() {
        return resetPasscode;
    }

    public final String getSocialSignup() {
        return socialSignup;
    }
}
