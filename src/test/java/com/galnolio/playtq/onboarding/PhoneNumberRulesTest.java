/*
 * Checks Util.Companion.isPhoneNumberValid over several numbers and country codes. A valid result
 * returns the code without its "+" and the number without its leading "0".
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnolio.playtq.onboarding.util.PhoneValidateResponse;
import com.galnolio.playtq.onboarding.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone sign-in's number check: only numbers that can take a text (mobile) open sign-up. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberRulesTest {

    @Test
    public void onlyMobileNumbersOfTheCountryAreValid() {
        // "08031234567" with "+234" is valid, giving code "234" and phone "8031234567".
        PhoneValidateResponse mobile = Util.Companion.isPhoneNumberValid("08031234567", "+234");
        assertTrue(mobile.getValid());
        assertEquals("234", mobile.getCode());
        assertEquals("8031234567", mobile.getPhone());
        assertTrue(Util.Companion.isPhoneNumberValid("2015550123", "+1").getValid());
        // The +44 number is rejected, and so is the number accepted under +234 when given +44 or
        // +0, and an empty number.
        assertFalse(Util.Companion.isPhoneNumberValid("02079460000", "+44").getValid());
        assertFalse(Util.Companion.isPhoneNumberValid("08031234567", "+44").getValid());
        assertFalse(Util.Companion.isPhoneNumberValid("08031234567", "+0").getValid());
        assertFalse(Util.Companion.isPhoneNumberValid("", "+234").getValid());
    }
}
