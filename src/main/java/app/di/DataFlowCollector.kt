/*
 * Collects every preference snapshot from the DataStore into a StoreCollector and suspends until
 * the flow ends or is cancelled.
 */
package app.di

import app.flow.ReferenceAdapter
import app.flow.StoreCollector

class DataFlowCollector(val viewModel: MainViewModel) {
    suspend operator fun invoke() =
        viewModel.store.dataStore.data.collect(StoreCollector(ReferenceAdapter(viewModel, 2), viewModel.store))
}
