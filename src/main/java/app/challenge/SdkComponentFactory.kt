/*
 * Builds the dependency set for a challenge flow from the challenge arguments, the application and
 * a work context. The directory server's certificate text is parsed into X.509 certificates and
 * bundled with the server id and key id. The challenge messenger and the other holders are built
 * on that bundle. A single ChallengeConfig carrying the transaction id and the screen mode is
 * created and shared by the messenger, the tagged delegate, the two-argument holder and the
 * returned dependencies.
 */
package app.challenge

import android.app.Application
import arguments.ChallengeArgs
import challengeconfig.ChallengeConfig
import challengeconfig.TransactionHolder
import com.amap.api.col._3l.H2_2
import com.google.android.material.datepicker.l
import component.ComponentDependencies
import coroutinecontext.ResourceLoader
import debug.DebugFlags
import di.ComponentProvider
import encoding.EncodingHolder
import flow.ChallengeMessenger
import flow.ErrorReporter
import flow.ScreenMode
import app.holder.MultiHolder
import app.holder.TaggedDelegate
import sdk.ProfileToolbarRunnable
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

abstract class SdkComponentFactory : ComponentProvider {

    companion object {
        /**
         * Builds the challenge dependencies from the args and the directory server certificates.
         */
        @JvmStatic
        fun createComponent(
            listener: l,
            application: Application,
            args: ChallengeArgs,
            workContext: ResourceLoader
        ): ComponentDependencies {
            // The options flag is passed both to the messenger and to the debug flags.
            val cres = args.options.isEnabled()
            val challengeResponseData = args.transaction.settings.uiCustomization
            val sdkData = args.sdkData
            val directoryServerData = sdkData.directoryServer
            val directoryServerId = directoryServerData.directoryServerId
            val directoryServerPublicKey = directoryServerData.rootCertsData
            val rootCerts = directoryServerData.dsCertificateData
            // The single certificate string from dsCertificateData is encoded with the shared
            // charset and parsed, and only its public key is kept. Text that does not parse throws
            // CertificateException, and the whole build fails.
            val rootCa = CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(rootCerts.toByteArray(EncodingHolder.charset))) as X509Certificate
            val directoryServerSigningCert = rootCa.publicKey
            // Each string in rootCertsData is parsed the same way, in the same order. An empty
            // list gives an empty certificate list, and any entry that does not parse aborts the
            // build.
            val intermediateSigningCerts = directoryServerPublicKey.map { certificate ->
                CertificateFactory.getInstance("X.509")
                    .generateCertificate(ByteArrayInputStream(certificate.toByteArray(EncodingHolder.charset))) as X509Certificate
            }
            val encryption = ProfileToolbarRunnable(
                directoryServerId,
                directoryServerSigningCert,
                intermediateSigningCerts,
                directoryServerData.keyId
            )
            val threeDS2Service = encryption.rootCertificates
            val transactionData = args.sdkTransactionId
            // Secondary mode is chosen only when the args flag is set, otherwise primary.
            val screenMode =
                if (args.isSecondaryMode) ScreenMode.SECONDARY else ScreenMode.PRIMARY
            val challengeConfig = ChallengeConfig(
                application,
                TransactionHolder(transactionData),
                workContext,
                screenMode,
                240
            )
            return ComponentDependencies(
                transactionData,
                ErrorReporter(),
                ChallengeMessenger(
                    cres,
                    threeDS2Service,
                    challengeConfig
                ),
                DebugFlags(cres),
                TaggedDelegate(13, challengeConfig),
                H2_2(challengeConfig, workContext),
                MultiHolder(workContext),
                challengeResponseData,
                challengeConfig,
                screenMode
            )
        }
    }
}
