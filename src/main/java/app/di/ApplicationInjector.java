package app.di;

/** The application's injector entry point; the application takes its objects from the component itself. */
public interface ApplicationInjector {
}
