/*
 * Builds a service dependency graph rooted at an Application. The constructor derives instanceB
 * from the application and threads it, the module-backed providerA and a FALSE_FLAG view-model
 * provider through a chain of factories. The chain ends with ServiceProvider instances that point
 * back at this component. Most providers are wrapped with DoubleCheckProvider.of. contextHolder,
 * providerD, imageLoader, clickListener and derivedProvider are stored unwrapped and shared by
 * several factories. Each factory takes earlier fields as inputs, so the assignment order must be
 * kept.
 */
package factories;

import android.app.Application;

import com.amap.api.col._3l.a0_2;

import java.util.Set;

import app.account.ui.ServiceDefaults;
import app.di.ContextHolder;
import app.di.ListenerFactory;
import app.di.WrappingFactory;
import composite.CompositeFactory;
import inject.ProviderLazy;
import logging.Logger2;
import modules.SwitchingProvider;
import providers.DoubleCheckProvider;
import ui.ImageLoader;
import ui.MapHeaderFirstClickListener;

public final class ServiceComponent {
    /**
     * Field initializers run before the constructor body, so self is already set when the
     * ServiceProvider instances below receive this component.
     */
    public final ServiceComponent self = this;
    public final Application application;
    public final y8.e_2 instanceB;
    public final ProviderLazy providerA;
    public final ProviderLazy bindingProvider;
    public final ProviderLazy modeProvider;
    public final ProviderLazy providerC;
    public final Logger2 logger;
    public final ContextHolder contextHolder;
    public final DerivedProvider providerD;
    public final y8.e_2 instanceE;
    public final ImageLoader imageLoader;
    public final ProviderLazy compositeProvider;
    public final MapHeaderFirstClickListener clickListener;
    public final ProviderLazy listenerProvider;
    public final ProviderLazy providerG;
    public final ProviderLazy wrappedContextProvider;
    public final ProviderLazy viewModelProvider;
    public final ProviderLazy wrappedServiceProvider;
    public final ServiceProvider serviceProvider2;
    public final DerivedProvider derivedProvider;
    public final ProviderLazy defaultsProvider;

    public ServiceComponent(a0_2 mapConfig, com.google.android.material.datepicker.l module, ServiceDefaults serviceDefaults, Application application, Set flow) {
        this.application = application;
        this.instanceB = y8.e_2.a(application);
        this.providerA = DoubleCheckProvider.of(new SwitchingProvider(4, module));
        this.bindingProvider = DoubleCheckProvider.of(new BindingFactory(this.instanceB, this.providerA, 1));
        // Id 0 makes this provider yield EventReporter$Mode.Custom.
        this.modeProvider = DoubleCheckProvider.of(new ConstantProvider(0, mapConfig));
        ProviderLazy flagProvider = DoubleCheckProvider.of(ConstantHolder.FALSE_FLAG);
        this.providerC = DoubleCheckProvider.of(new ViewModelFactory(serviceDefaults, flagProvider, 3));
        // The logger needs providerC and providerA, both assigned above.
        this.logger = new Logger2(this.providerC, this.providerA, 3);
        this.contextHolder = new ContextHolder(this.instanceB, 4);
        // providerD uses id 0 over contextHolder, and derivedProvider below uses id 1 over the
        // same holder.
        this.providerD = new DerivedProvider(this.contextHolder, 0);
        this.instanceE = y8.e_2.a(flow);
        // imageLoader, clickListener and listenerProvider all share the same instanceB, providerD
        // and instanceE.
        this.imageLoader = new ImageLoader(this.instanceB, this.providerD, this.instanceE, 0);
        this.compositeProvider = DoubleCheckProvider.of(new CompositeFactory(this.modeProvider, this.logger, this.imageLoader, this.providerA));
        this.clickListener = new MapHeaderFirstClickListener(this.instanceB, this.providerD, this.providerA, this.instanceE, this.imageLoader, this.logger, this.providerC);
        this.listenerProvider = DoubleCheckProvider.of(new ListenerFactory(this.clickListener, this.contextHolder, this.providerC, this.providerA, this.instanceE));
        this.providerG = DoubleCheckProvider.of(new ContextHolder(this.instanceB, 8));
        this.wrappedContextProvider = DoubleCheckProvider.of(new WrappingFactory(this.providerG, 4));
        // In ServiceProvider.get, id 0 yields a ScopedProvider, id 1 a LazyHolder and id 2 a
        // ComponentHolderD, each built on self.
        ServiceProvider scopedFactory = new ServiceProvider(this, 0);
        SwitchingProvider listenerSwitch = new SwitchingProvider(2, this.clickListener);
        // Combines the scoped factory with SwitchingProvider id 2 over clickListener.
        this.viewModelProvider = DoubleCheckProvider.of(new ViewModelFactory(scopedFactory, listenerSwitch));
        ServiceProvider lazyFactory = new ServiceProvider(this, 1);
        this.wrappedServiceProvider = DoubleCheckProvider.of(new WrappingFactory(lazyFactory, 3));
        // Not wrapped, so each get creates a new ComponentHolderD.
        this.serviceProvider2 = new ServiceProvider(this, 2);
        this.derivedProvider = new DerivedProvider(this.contextHolder, 1);
        this.defaultsProvider = DoubleCheckProvider.of(new SwitchingProvider(3, serviceDefaults));
    }
}
