/*
 * Exposes a current day, a settable selected day, and a month and year that can be set separately
 * or together.
 */
package app.ui.binding;

public interface CalendarModel {

  int getCurrentDay();

  int getSelectedDay();

  void setSelectedDay(int selectedDay);

  int getMonth();

  void setMonth(int month);

  int getYear();

  void setYear(int year);

  void setDate(int year, int month);

}
