/*
 * Keeps IoT client certificates and their private keys in two keystore files in the app's files
 * directory, a temporary one and a final one. Construction reads, or generates and saves, one
 * secret per file in encrypted preferences. That secret is the file's keystore password and
 * key-entry password, so it must stay the same for stored files to open. Storing parses a PEM
 * chain, writes a key entry under the certificate ID and rewrites the file; loading opens the file
 * with the same password and returns the AWS helper's keystore; deletion removes one entry and
 * rewrites the file.
 */
package com.torrodex.coach.sportstrackingdata.iotkeystore

import android.content.Context
import androidx.core.content.edit
import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.iot.AWSIotCertificateException
import com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper
import com.amazonaws.util.Base64
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iotcertificate.CertificateRequest
import org.koin.core.component.inject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.regex.Pattern

class KeystoreManager(applicationContext: Context) : DefaultContainerProvider(), KeystoreContract {
    /**
     * File paths come from the Koin-injected Context, not from the constructor's
     * applicationContext; it is resolved on the first getFilesDirPath call.
     */
    private val contextLazy: Lazy<Context> = inject()

    val temporaryKeystoreName = "decathloniotsdktemporarykeystore"
    /**
     * Though named an alias, this value is passed below as the temporary keystore's password, as
     * finalKeyAlias is for the final keystore.
     */
    val temporaryKeyAlias: String
    val finalKeystoreName = "decathloniotsdkfinalkeystore"
    val finalKeyAlias: String

    fun getFilesDirPath(): String = contextLazy.value.filesDir.absolutePath

    /**
     * Each secret is created once and saved, so later instances read the same value. If the
     * preferences are cleared, a new value is generated and files written under the old one then
     * fail to load.
     */
    init {
        val config = KeystoreConfig(applicationContext)
        val prefs = config.securePrefs

        val finalAliasPrefKey =config.finalAliasPrefKey

        var currentAlias = prefs.getString(finalAliasPrefKey, null)
        val keyGenerator = config.keyGenerator
        if (currentAlias == null) {
            currentAlias = keyGenerator.generatePassword()
            prefs.edit { putString(finalAliasPrefKey, currentAlias) }
        }
        finalKeyAlias = currentAlias

        val tempKeyPrefKey = config.tempKeyPrefKey
        var tempKeyAlias = prefs.getString(tempKeyPrefKey, null)
        if (tempKeyAlias == null) {
            tempKeyAlias = keyGenerator.generatePassword()
            prefs.edit { putString(tempKeyPrefKey, tempKeyAlias) }
        }
        temporaryKeyAlias = tempKeyAlias
    }

    /**
     * @param certId The unique ID for this certificate/key pair.
     * @param keystorePath The directory path for the certificate keystore.
     * @param keystoreName The filename for the keystore.
     * @param keystorePassword The password to use to protect the keystore.
     *
     */
    fun loadKeyStore(
        certId: String?,
        keystorePath: String?,
        keystoreName: String?,
        keystorePassword: String?
    ): KeyStore {
        // Nulls are rejected in parameter order, so only the first null one is reported.
        if (certId == null) {
            throw IllegalArgumentException("certId cannot be null")
        }
        if (keystorePath == null) {
            throw IllegalArgumentException("keystorePath is null")
        }
        if (keystoreName == null) {
            throw IllegalArgumentException("keystoreName is null")
        }
        if (keystorePassword == null) {
            throw IllegalArgumentException("keystorePassword is null")
        }
        // Joins with a single slash: "/data/files" or "/data/files/" with name "ks" both give
        // "/data/files/ks".
        val keystoreFile =
            if (keystorePath.endsWith("/")) keystorePath + keystoreName else "$keystorePath/$keystoreName"
        val keyStore: KeyStore = try {
            // Opening the file here with the given password means a missing file or wrong password
            // fails before the AWS helper runs; this loaded copy is not returned.
            val fileKeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            val inputStream = FileInputStream(keystoreFile)
            fileKeyStore.load(inputStream, keystorePassword.toCharArray())
            inputStream.close()
            AWSIotKeystoreHelper.getIotKeystore(certId, keystorePath, keystoreName, keystorePassword)
        } catch (e: CertificateException) {
            throw AWSIotCertificateException("Error retrieving certificate and key.", e)
        } catch (e: NoSuchAlgorithmException) {
            throw AWSIotCertificateException("Error retrieving certificate and key.", e)
        } catch (e: KeyStoreException) {
            throw AWSIotCertificateException("Error retrieving certificate and key.", e)
        } catch (e: IOException) {
            throw AmazonClientException("Error retrieving certificate and key.", e)
        }
        return keyStore
    }

    /**
     * Loads the certificate and key from the final keystore in the app files directory.
     */
    fun getKeyStore(certificateId: String): KeyStore {
        // Uses finalKeyAlias as the password, the same value storeFinalCertificate writes with.
        return loadKeyStore(
            certificateId,
            getFilesDirPath(),
            finalKeystoreName,
            finalKeyAlias
        )
    }

    /**
     * Loads the certificate and key stored under certificateId in the temporary (claim) keystore.
     */
    fun loadKeyStore(certificateId: String?): KeyStore {
        return loadKeyStore(certificateId, getFilesDirPath(), temporaryKeystoreName, temporaryKeyAlias)
    }

    /**
     * Stores a provisioning-claim certificate and its key in the temporary keystore.
     */
    fun storeCertificate(certificateId: String, certificatePem: String, privateKey: PrivateKey?) {
        // Same file name and password that loadKeyStore(certificateId) reads with.
        storeCertificate(
            CertificateRequest(certificateId, certificatePem, privateKey, getFilesDirPath(), temporaryKeystoreName, temporaryKeyAlias)
        )
    }

    /**
     * Stores the thing's permanent certificate and its key in the final keystore read by getKeyStore.
     */
    fun storeFinalCertificate(certificateId: String, certificatePem: String, privateKey: PrivateKey?) {
        storeCertificate(
            CertificateRequest(certificateId, certificatePem, privateKey, getFilesDirPath(), finalKeystoreName, finalKeyAlias)
        )
    }

    /**
     * Reads a private key from a PEM string, given either as a private key or as a key pair.
     */
    fun parsePrivateKey(pemKey: String): PrivateKey {
        // PEMParser yields PrivateKeyInfo for a PKCS#8 "PRIVATE KEY" block and PEMKeyPair for a
        // traditional one such as "RSA PRIVATE KEY"; only the first object is read.
        try {
            val reader = StringReader(pemKey)
            val pemParser = org.bouncycastle.openssl.PEMParser(reader)
            val keyConverter = org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter()
            val pemObject = pemParser.readObject()
            return if (pemObject is org.bouncycastle.asn1.pkcs.PrivateKeyInfo) {
                keyConverter.getPrivateKey(pemObject)!!
            } else {
                // Any other object, or null when the text holds no PEM block, makes this cast
                // throw.
                keyConverter.getPrivateKey((pemObject as org.bouncycastle.openssl.PEMKeyPair).privateKeyInfo)!!
            }
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * For certificate store or key entry to keystore
     */
    fun storeCertificate(request: CertificateRequest) {
        val keystorePath = request.keystorePath
        val keystoreName = request.keystoreName
        val keystorePassword = request.keystorePassword
        // Creates an empty keystore file when none exists yet
        if (!File(keystorePath, keystoreName).exists()) {
            val emptyKeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            emptyKeyStore.load(null, keystorePassword.toCharArray())
            val outputStream = FileOutputStream("$keystorePath/$keystoreName")
            emptyKeyStore.store(outputStream, keystorePassword.toCharArray())
            outputStream.close()
        }
        val certId = request.certId
        if (certId == null) {
            throw IllegalArgumentException("certId cannot be null")
        }
        val certPem = request.certPem
        if (certPem == null) {
            throw IllegalArgumentException("certPem cannot be null")
        }
        val privKey = request.privKey
        if (privKey == null) {
            throw IllegalArgumentException("privKey cannot be null")
        }
        if (keystorePath == null) {
            throw IllegalArgumentException("keystorePath cannot be null")
        }
        if (keystoreName == null) {
            throw IllegalArgumentException("keystoreName cannot be null")
        }
        if (keystorePassword == null) {
            throw IllegalArgumentException("keystorePassword cannot be null")
        }
        // The text before the first BEGIN marker lands at index 0 and is skipped; each later piece
        // is cut at its END marker. E.g. a leaf plus one CA gives two Base64 bodies, in PEM order.
        val pemParts = Pattern.compile("-----BEGIN CERTIFICATE-----").split(certPem)
        val certificateBlocks = ArrayList<String>()
        for (i in 1 until pemParts.size) {
            certificateBlocks.add(Pattern.compile("-----END CERTIFICATE-----").split(pemParts[i])[0])
        }
        // With no BEGIN marker, size is 0 and certificates[0] below throws
        // ArrayIndexOutOfBoundsException, which no catch clause maps.
        val size = certificateBlocks.size
        val certificateBytes = arrayOfNulls<ByteArray>(size)
        for (i in 0 until certificateBlocks.size) {
            certificateBytes[i] = Base64.decode(certificateBlocks[i])
        }
        try {
            val certificates = arrayOfNulls<X509Certificate>(size)
            for (i in 0 until size) {
                // The first certificate is taken as the key's own and the whole array as its
                // chain, so the PEM must list the leaf first.
                certificates[i] = java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(certificateBytes[i]!!.inputStream()) as X509Certificate
            }
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            val keystoreFile = File(keystorePath, keystoreName)
            if (!keystoreFile.exists()) {
                KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }.store(FileOutputStream(keystoreFile), keystorePassword.toCharArray())
            }
            val inputStream = FileInputStream(keystoreFile)
            keyStore.load(inputStream, keystorePassword.toCharArray())
            inputStream.close()
            // KeyStore overwrites an existing alias, so the key entry replaces this certificate
            // entry. What remains is one entry under certId with the key, protected by the
            // keystore password, and the full chain; an older entry for certId is replaced too.
            keyStore.setCertificateEntry(certId, certificates[0])
            keyStore.setKeyEntry(certId, privKey, keystorePassword.toCharArray(), certificates)
            val keystoreFilePath =
                if (keystorePath.endsWith("/")) keystorePath + keystoreName else keystorePath + "/" + keystoreName
            val outputStream = FileOutputStream(keystoreFilePath)
            // The whole keystore, with any other aliases loaded above, is written back over the
            // file.
            keyStore.store(outputStream, keystorePassword.toCharArray())
            outputStream.close()
        } catch (e: IOException) {
            throw AmazonClientException("Error saving certificate and key.", e)
        } catch (e: CertificateException) {
            throw AWSIotCertificateException("Error saving certificate and key.", e)
        } catch (e: NoSuchAlgorithmException) {
            throw AWSIotCertificateException("Error saving certificate and key.", e)
        } catch (e: KeyStoreException) {
            throw AWSIotCertificateException("Error saving certificate and key.", e)
        }
    }

    /**
     * Deletes certificate and key from existing keystore
     *
     * @param certificateId The unique ID name of the certificate/key in the keystore.
     * @param keyStoreName The filename for the keystore.
     * @param keystorePassword The password to use to protect the keystore.
     */
    fun deleteCertificate(
        certificateId: String,
        keyStoreName: String,
        keystorePassword: String
    ) {
        // Always uses the app files directory. The caller picks the keystore by name and must pass
        // its matching password, e.g. finalKeystoreName with finalKeyAlias.
        val keyStorePath = getFilesDirPath()
        val keyStoreFile = "$keyStorePath/${keyStoreName}"
        try {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            val inputStream = FileInputStream(keyStoreFile)
            keyStore.load(inputStream, keystorePassword.toCharArray())
            inputStream.close()
            keyStore.deleteEntry(certificateId)
            keyStore.store(FileOutputStream(keyStoreFile), keystorePassword.toCharArray())
        } catch (e: CertificateException) {
            throw AWSIotCertificateException("Error retrieving certificate and key.", e)
        } catch (e: KeyStoreException) {
            throw AWSIotCertificateException("Error retrieving certificate and key.", e)
        } catch (e: NoSuchAlgorithmException) {
            throw AWSIotCertificateException("Error retrieving certificate and key.", e)
        } catch (e: IOException) {
            throw AmazonClientException("Error retrieving certificate and key.", e)
        }
    }


}
