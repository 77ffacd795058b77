package itemkeys

/** The lazy lists' key selectors (app.ui.family.ListMapper) as NavigationLambda's investments list names them. */
typealias ItemKeySelector = app.ui.family.ListMapper<Any?, Any?>
