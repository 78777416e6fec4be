/*
 * Stand-in for the time picker library's listener, told of each time the user picks.
 */
package com.erz.timepicker_library;

import java.util.Date;

public interface c {

    void a(Date date);
}
