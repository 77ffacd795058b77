package holders

/**
 * A route argument's builder as the main graph's route table (app/navigation/NavigationLambda.kt) uses it:
 * value holds the builder itself until an argument type is set on it, then that type.
 */
class Holder(val kind: Int) {
    var value: Any? = this
}
