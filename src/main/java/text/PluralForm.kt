package text

import app.util.PluralForms

/** The noun after a number of products: "продукт", "продукта", "продуктов". */
fun Int.pluralForm(): String = PluralForms.pick(this, "продукт", "продукта", "продуктов")
