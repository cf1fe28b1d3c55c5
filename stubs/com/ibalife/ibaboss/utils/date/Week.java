// Stand-in for the ibaboss utility library's Week enum (com.ibalife.ibaboss.utils.date), which no registry serves.
package com.ibalife.ibaboss.utils.date;

public enum Week {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
