package app.theme

/**
 * How dense the layout is (LocalShapes): cards pad COMFORTABLE by Dimens.defaultPadding and
 * COMPACT by Dimens.smallPadding. Cards.kt names the same choice ShapeStyle.
 */
enum class Density { COMFORTABLE, COMPACT }

typealias ShapeStyle = Density
