// Stand-in for the app's base library com.android.frame (not served by any registry): small checks.
package com.android.frame.util;

import java.util.List;

public class Toolkit {
    /** A mainland China mobile number: 11 digits starting with 13..19. */
    public static boolean isMobile(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    public static boolean listIsEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
