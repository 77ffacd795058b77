package di

/**
 * Marks a worker that the app's worker factory (R.AppWorkerFactory) builds with its dependencies;
 * it stands for Hilt's HiltWorker, whose artifact (androidx.hilt:hilt-work) isn't served here.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectedWorker
