/*
 * Abstract Hilt view-model component with no members, joining the view-model factories entry point
 * used by HiltViewModelFactory.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelHiltComponent implements ViewModelComponent,
  HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
