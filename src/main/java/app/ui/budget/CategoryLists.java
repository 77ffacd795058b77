/*
 * Fixed Russian category names for income and expense transactions, read by FilterStateCallback to
 * decide whether a category is kept when the transaction type changes.
 */
package app.ui.budget;

import java.util.List;

public abstract class CategoryLists {
    public static final List<String> incomeCategories = kotlin.collections.CollectionsKt.listOf(new String[]{"Зарплата", "Подработка", "Доход от аренды", "Подарки", "Прочий доход"});
    public static final List<String> expenseCategories = kotlin.collections.CollectionsKt.listOf(new String[]{"Продукты", "Жильё", "Транспорт", "Дети", "Здоровье", "Одежда", "Досуг", "Кафе", "Быт", "Образование", "Прочее"});
}
