/*
 * Provides a ViewModelProvider.Factory whose c method builds a ViewModel in a way chosen by kind.
 * Kind 0 searches an array of initializers for an exact class match. The other kinds assemble
 * dependencies by hand, taking the application from extras and the arguments from invoking
 * payload. The saved-state handle is read from extras with j0_2.d before construction. payload is
 * cast to a different type for each kind, so pairing a kind with the wrong payload throws
 * ClassCastException inside c.
 */
package app.viewmodel

import actions.RepositoryAction
import analytics.AnalyticsExecutor
import android.app.Application
import androidx.lifecycle.j0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ApiRepository
import api.RequestFactory
import appcontext.ContextValueProvider
import appgraph.AppGraph
import arguments.ScreenArgs
import checks.ExtrasUtils
import checks.Requirements
import com.amap.api.col._3l.Q_2
import com.stripe.android.paymentsheet.paymentdatacollection.polling.D_2
import com.stripe.android.paymentsheet.paymentdatacollection.polling.w_2
import contexts.DefaultContext
import core.CoreModule
import defaults.DefaultModules
import di.ArgsProducer
import di.PaymentComponent
import handling.RepositoryHandler
import inject.ConstantFactory
import inject.Memoizer
import java.io.Serializable
import kotlin.jvm.internal.l
import kotlinx.coroutines.P_2
import kotlinx.coroutines.flow.O
import logging.EventLogger
import modules.ModuleProvider
import payment.PaymentArgs
import payment.PaymentViewModel
import pollerconfig.PollerConfig
import polling.StatusPoller
import providers.ValueProvider
import repositorylookup.RepositoryLookup
import resourcedata.ResourceRepository
import screen.ArgsSupplier
import screen.ScreenViewModel
import subcomponent.BuilderFactory
import subcomponent.IndexedProvider
import subcomponent.SubcomponentBuilder
import wiring.MappedProvider
import workcontext.WorkContext

class ViewModelFactory : ViewModelProvider.Factory {

    /**
     * The array constructor sets this to 0; otherwise it is the value passed in and selects a
     * branch of c.
     */
    @JvmField
    val kind: Int

    /**
     * Holds either an Initializer array or an invocable argument supplier, depending on kind.
     */
    @JvmField
    val payload: Serializable

    constructor(argsSupplier: l<*>, kind: Int) {
        this.kind = kind
        payload = argsSupplier
    }

    constructor(initializers: Array<Initializer>) {
        kind = 0
        payload = initializers
    }

    override fun c(modelClass: Class<*>, extras: MutableExtras): ViewModel {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {

            // The branch throws when the array is empty or has no entry for the requested class.
            0 -> {
                val initializers = payload as Array<Initializer>

                // The last matching initializer wins.
                var viewModel: ViewModel? = null
                // If two initializers both register a given class, both are invoked and the second
                // result is returned.
                for (initializer in initializers) {
                    // The Class objects are compared exactly, so an initializer for a superclass
                    // does not match.
                    if (initializer.modelClass == modelClass) {
                        viewModel = initializer.initializer.invoke(extras) as ViewModel
                    }
                }
                viewModel
                    ?: throw IllegalArgumentException(
                        "No initializer set for given class ${modelClass.name}"
                    )
            }

            // This branch and the later ones build a fixed type, whatever modelClass was
            // requested.
            1 -> {
                val application = ExtrasUtils.requireApplication(extras)
                val datepickerModule = com.google.android.material.datepicker.l(1)
                val mapModule = Q_2(12)
                // A subcomponent builder is taken from a freshly built AppGraph and filled with
                // arguments and a saved-state handle.
                val builder = (AppGraph(datepickerModule, mapModule, application).builderProvider as BuilderFactory).get() as SubcomponentBuilder
                builder.args = (payload as ArgsProducer).invoke() as PaymentArgs
                builder.savedStateHandle = j0_2.d(extras)
                // The arguments are checked against PaymentArgs before they are read back out of
                // the builder.
                Requirements.require(PaymentArgs::class.java, builder.args)
                val savedStateHandle = builder.savedStateHandle
                val args = builder.args
                val graph = builder.graph
                val graphApplication = graph.application as Application
                val configProvider = graph.configProvider as IndexedProvider
                // Touched for its static initialization.
                ResourceRepository.shared
                val resources = (graph.application as Application).resources
                val workContext = (graph.contextProvider as ValueProvider).get() as WorkContext
                // The repository is built from the graph application's resources and the graph's
                // work context.
                val resourceRepository = ResourceRepository(resources, workContext)
                PaymentViewModel(args, graphApplication, configProvider, savedStateHandle, resourceRepository)
            }

            2 -> {
                // Invoking payload yields the arguments, and PollerConfig is built from their
                // fields a and d.
                val args = (payload as com.stripe.android.paymentsheet.paymentdatacollection.polling.f_2).invoke() as w_2
                val count = args.d
                val key = args.a
                val config = PollerConfig(key, count)
                val application = ExtrasUtils.requireApplication(extras)
                val dispatcher = P_2.b
                val datepickerModule = com.google.android.material.datepicker.l(1)
                val coreModule = CoreModule(0)
                // The context provider is wrapped once and read twice below, for the repository
                // and for the analytics executor.
                val contextProvider = Memoizer.wrap(IndexedProvider(4, datepickerModule))
                val defaultModule = DefaultModules.instance
                // The logger provider is read twice, once for the analytics executor and once for
                // the repository.
                val loggerProvider = Memoizer.wrap(ModuleProvider(coreModule, defaultModule, 3))
                val applicationFactory = ConstantFactory.of(application)
                val mappedProvider = MappedProvider(applicationFactory, 6)
                val configProvider = IndexedProvider(1, mappedProvider)
                val savedStateHandle = j0_2.d(extras)
                val applicationProvider = ContextValueProvider(application, 1)
                val workContext = contextProvider.get() as WorkContext
                val defaultContext = DefaultContext.instance
                val requestApplicationProvider = ContextValueProvider(application, 1)
                val requestFactory = RequestFactory(application, requestApplicationProvider, defaultContext)
                val logger = loggerProvider.get() as EventLogger
                val executorContext = contextProvider.get() as WorkContext
                val executor = AnalyticsExecutor(logger, executorContext)
                val repositoryLogger = loggerProvider.get() as EventLogger
                val repository = ApiRepository(
                    application,
                    applicationProvider,
                    workContext,
                    defaultContext,
                    requestFactory,
                    executor,
                    repositoryLogger
                )
                // The poller gets its dependencies by assignment after construction, so all of
                // them are set before D_2 receives it.
                val poller = StatusPoller()
                poller.repository = repository
                poller.configProvider = configProvider
                poller.config = config
                poller.dispatcher = dispatcher
                // mutableState and state refer to one flow object, created with a null initial
                // value.
                val stateFlow = O.c(null)
                poller.mutableState = stateFlow
                poller.state = stateFlow
                val pollingHelper = com.stripe.android.paymentsheet.paymentdatacollection.polling.e_2(0)
                D_2(args, poller, pollingHelper, dispatcher, savedStateHandle)
            }

            else -> {
                val application = ExtrasUtils.requireApplication(extras)
                val savedStateHandle = j0_2.d(extras)
                // This single events flow is passed to both PaymentComponent and ScreenViewModel,
                // so both see the same instance.
                val events = O.b(0, 0, null, 7)
                val args = (payload as ArgsSupplier).invoke() as ScreenArgs
                val datepickerModule = com.google.android.material.datepicker.l(1)
                val coreModule = CoreModule(0)
                val component = PaymentComponent(datepickerModule, coreModule, application, events, savedStateHandle, args)
                // component.repository() is called once for each consumer: the handler, the lookup
                // and the action.
                val handlerRepository = component.repository()
                val handler = RepositoryHandler(handlerRepository)
                // Touched for its static initialization.
                RepositoryLookup.shared
                val lookupRepository = component.repository()
                val lookup = RepositoryLookup(lookupRepository)
                val actionRepository = component.repository()
                val action = RepositoryAction(10, actionRepository)
                val logger = (component.loggerProvider as ValueProvider).get() as EventLogger
                // The logger comes from the component's provider, and the view model receives the
                // same args and saved-state handle that were given to the component.
                ScreenViewModel(args, events, handler, lookup, action, savedStateHandle, logger)
            }
        }
    }

}
