/*
 * Value object pairing a date with its meals grouped by meal type, with equality and hashing taken
 * from both fields.
 */
package menu;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;

import app.model2.MealType;
import ru.drabetra.klubochek.data.models.Meal;

/**
 * Меню на один день.
 *
 * @property date день
 * @property meals блюда этого дня
 */
public final class DayMenu {
    public final LocalDate date;
    public final LinkedHashMap<MealType, List<Meal>> meals;

    public DayMenu(LocalDate date, LinkedHashMap<MealType, List<Meal>> meals) {
        this.date = date;
        this.meals = meals;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayMenu)) {
            return false;
        }
        DayMenu dayMenu = (DayMenu) other;
        LocalDate localDate = dayMenu.date;
        // A null date throws NullPointerException here and in hashCode.
        if (!date.equals(localDate)) {
            return false;
        }
        // LinkedHashMap equality follows the Map contract, so the same entries in a different
        // insertion order still compare equal.
        if (!meals.equals(dayMenu.meals)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        result = date.hashCode();
        // Combines as 31 × date hash + meals hash; for example, date hash 10 and meals hash 5 give
        // 315.
        result = result * 31;
        LinkedHashMap map = meals;
        result += map.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DayMenu(date=" + date + ", meals=" + meals + ")";
    }
}
