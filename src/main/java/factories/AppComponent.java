/*
 * Wires an application dependency graph by hand, with two constructors that build different graphs
 * into the same set of final fields. Each constructor turns its raw inputs into y8.e_2 instances
 * and then passes them, together with the module and ServiceDefaults, through a chain of
 * factories. Most factories are wrapped with DoubleCheckProvider.of before they are stored or
 * passed on. Later factories take earlier fields or locals as arguments, so the order of
 * assignments in each constructor matters. The four input fields are typed Object because each
 * constructor stores a different kind of value in them.
 */
package factories;

import app.di.ContextHolder;

import android.app.Application;
import android.content.Context;

import com.amap.api.col._3l.Q_2;

import results.TypedResultE;

import java.util.Set;

import ui.ImageLoader;
import ui.MapHeaderFirstClickListener;

import account.Account;

import inject.ProviderLazy;
import app.account.ui.ServiceDefaults;
import app.address.AddressDefaults;
import app.address.AddressHolder;
import challenge.ChallengeHolder;
import loaders.LoaderFactory;
import modules.SwitchingProvider;
import providers.DoubleCheckProvider;
import repositories.RepositoryFactory;
import sheets.StateProviderFactory;
import logging.Logger2;

public final class AppComponent {

    /**
     * Address-side graph. It stores the component itself in thirdInput so that ProviderFactory can
     * cast it back, and it builds providerC and providerE before loggerG, which needs both.
     */
    public AppComponent(com.google.android.material.datepicker.l module, ServiceDefaults serviceDefaults, Q_2 screenUtils, Context context, AddressHolder addressHolder) {
        // ProviderFactory.get casts thirdInput to AppComponent. That cast holds only for
        // components built by this constructor.
        this.thirdInput = this;
        this.firstInput = addressHolder;
        this.secondInput = context;
        this.providerA = DoubleCheckProvider.of(AddressDefaults.INSTANCE);

        // These are not wrapped, so each get creates a new holder: id 0 gives a ComponentHolderC
        // and id 1 a ComponentHolderA.
        this.providerM = new ProviderFactory(this, 0);
        this.imageLoaderN = new ProviderFactory(this, 1);

        // In ConstantProvider.get, FALSE_FLAG (id 1) returns Boolean.FALSE.
        ProviderLazy holderD = DoubleCheckProvider.of(ConstantHolder.FALSE_FLAG);
        this.providerC = DoubleCheckProvider.of(new ViewModelFactory(serviceDefaults, holderD, 3));

        this.providerE = DoubleCheckProvider.of(new SwitchingProvider(4, module));
        this.loggerG = new Logger2(this.providerC, this.providerE, 3);

        // instanceB and instanceD must exist before the ContextHolder, BindingFactory and
        // ResourceFactory calls below read them.
        this.instanceB = y8.e_2.a(context);
        this.instanceD = y8.e_2.a(addressHolder);
        // Chain: providerD feeds the binding provider. That provider, with loggerG and providerE,
        // feeds the loader provider, which ends in providerF.
        ProviderLazy providerD = DoubleCheckProvider.of(new ContextHolder(screenUtils, this.instanceD, 2));
        ProviderLazy providerB = DoubleCheckProvider.of(new BindingFactory(screenUtils, this.instanceB, providerD, 0));
        ProviderLazy providerH2 = DoubleCheckProvider.of(new LoaderFactory(this.loggerG, providerB, this.providerE, 0));
        this.providerF = DoubleCheckProvider.of(new ViewModelFactory(screenUtils, providerH2, 0));
        // Id 2 falls to ProviderFactory's default branch and yields a ComponentHolderB.
        this.mapHeaderListenerO = new ProviderFactory(this, 2);
        this.providerH = DoubleCheckProvider.of(new ResourceFactory(screenUtils, this.instanceB, this.instanceD));
        this.fourthInput = DoubleCheckProvider.of(new ContextHolder(this.instanceB, 8));
    }

    /**
     * Network-side graph. thirdInput holds the interceptor set rather than this, so the
     * ProviderFactory cast path does not apply here. providerM holds a y8.e_2 value instead of a
     * ProviderFactory.
     */
    public AppComponent(com.google.android.material.datepicker.l module, ServiceDefaults serviceDefaults, Application application, Boolean stagingMarker, Account account, Set interceptors, Boolean debugEnabled) {
        this.firstInput = application;
        this.secondInput = account;
        this.thirdInput = interceptors;
        this.fourthInput = debugEnabled;
        ProviderLazy providerA = DoubleCheckProvider.of(new SwitchingProvider(4, module));
        this.providerA = providerA;

        this.instanceB = y8.e_2.a(stagingMarker);
        // The same marker feeds both providerC and the repository provider, so the two factories
        // share one staging flag.
        y8.e_2 marker = this.instanceB;
        this.providerC = DoubleCheckProvider.of(new ViewModelFactory(serviceDefaults, marker, 3));

        this.instanceD = y8.e_2.a(application);
        this.providerE = DoubleCheckProvider.of(new RepositoryFactory(this.instanceD, marker, providerA, 1));
        this.providerF = DoubleCheckProvider.of(ChallengeHolder.INSTANCE);

        this.providerM = y8.e_2.a(account);
        // This cast holds because providerM was just assigned from y8.e_2.a.
        y8.e_2 providerM2 = (y8.e_2) this.providerM;
        y8.e_2 injectorProvider = y8.e_2.a(interceptors);
        this.imageLoaderN = new ImageLoader(this.instanceD, providerM2, injectorProvider, 0);

        this.loggerG = new Logger2(this.providerC, this.providerA, 3);
        // The listener takes imageLoaderN, loggerG and providerC, so all three must be assigned
        // first.
        this.mapHeaderListenerO = new MapHeaderFirstClickListener(this.instanceD, providerM2, this.providerA, injectorProvider, this.imageLoaderN, this.loggerG, this.providerC);
        ProviderLazy tilesDirectory = DoubleCheckProvider.of(TypedResultE.INSTANCE);
        // These casts rely on the two fields having been assigned as a MapHeaderFirstClickListener
        // and an ImageLoader earlier in this constructor.
        this.providerH = DoubleCheckProvider.of(new StateProviderFactory((MapHeaderFirstClickListener) this.mapHeaderListenerO, this.loggerG, (ImageLoader) this.imageLoaderN, tilesDirectory, this.providerC, this.providerA));
    }

    public final y8.e_2 instanceB;
    public final y8.e_2 instanceD;
    public final Object firstInput;
    public final Object secondInput;
    public final Object thirdInput;
    public final Object fourthInput;
    public final ProviderLazy providerA;
    public final ProviderLazy providerC;
    public final ProviderLazy providerE;
    public final ProviderLazy providerF;
    public final Logger2 loggerG;
    public final ProviderLazy providerH;
    public final ProviderLazy mapHeaderListenerO;
    public final ProviderLazy providerM;
    public final ProviderLazy imageLoaderN;
}
