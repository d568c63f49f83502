/*
 * Makes a new 2048-bit RSA key pair and builds a PKCS#10 certificate signing request for it with
 * Bouncy Castle. It then checks that request's signature against the public key read back out of
 * the request, and returns the request as PEM text together with the private key. The steps must
 * run in order: the signer's stream receives the encoded request info before the signature is
 * read, and verification feeds the same DER bytes again. Nothing is stored here, so the caller
 * keeps the returned private key.
 */
package com.torrodex.coach.sportstrackingdata.iotkeystore

import com.amazonaws.mobileconnectors.iot.AWSIotCertificateException
import com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iot2.CsrConfiguration
import com.torrodex.coach.sportstrackingdata.csr.CertificateRequest as CsrResult
import com.torrodex.coach.sportstrackingdata.csr.CsrSignatureException as InvalidCsrSignatureException
import java.io.IOException
import java.io.StringWriter
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

class CsrGenerator : DefaultContainerProvider() {

    companion object {
        /**
         * Each call makes a new key pair, so two calls with the same configuration give different
         * requests and keys.
         */
        internal fun createCertificateRequest(
            dktIoTCsrConfiguration: CsrConfiguration
        ): CsrResult {
            // On later calls this has no effect, because Security.addProvider skips a provider
            // whose name is already installed.
            Security.addProvider(org.bouncycastle.jce.provider.BouncyCastleProvider())

            // Create a keypair generator object with the specified keysize
            val generator: KeyPairGenerator = try {
                KeyPairGenerator.getInstance("RSA")
            } catch (e: NoSuchAlgorithmException) {
                throw AWSIotCertificateException("Error creating keypair generator.", e)
            }
            // Same key size as the AWS helper's own key pairs (2048 bits).
            generator.initialize(2048, SecureRandom())

            // Create a new keypair
            val keypair = generator.generateKeyPair()
            // The private key never enters the request; it goes back in the result so the caller
            // can pair it with the certificate issued for this CSR.
            val privateKey = keypair.private
            val publicKey = keypair.public

            // Create a certificate signing request (CSR) using Bouncy Castle
            val aCertRequest = org.bouncycastle.operator.jcajce.JcaContentSignerBuilder("SHA256withRSA")
            if (privateKey is org.bouncycastle.jcajce.CompositePrivateKey) {
                // this key type is not supported by the signer
                throw NullPointerException()
            }
            val signer: org.bouncycastle.operator.ContentSigner = try {
                aCertRequest.build(privateKey)
            } catch (opce: GeneralSecurityException) {
                throw org.bouncycastle.operator.OperatorCreationException("cannot create signer: " + opce.message, opce)
            }

            // Subject built from the CSR configuration
            val subjectName =
                StringBuffer().append("CN=").append(dktIoTCsrConfiguration.commonName)
                    .append(", O=").append(dktIoTCsrConfiguration.organizationName)
                    .append(", OU=").append(dktIoTCsrConfiguration.organizationUnitName)
                    .append(", C=").append(dktIoTCsrConfiguration.countryName)
                    .append(", L=").append(dktIoTCsrConfiguration.localityName)
                    .append(", ST=").append(dktIoTCsrConfiguration.stateOrProvinceName).toString()

            // The config values are inserted without escaping, so a value holding a comma or '='
            // is read by X500Name as extra attributes. Plain values give six parts in the order
            // CN, O, OU, C, L, ST, e.g. CN=device, O=org, OU=unit, C=FR, L=city, ST=region.
            val subject = org.bouncycastle.asn1.x500.X500Name(subjectName)

            // publicKey.encoded is the key's X.509 SubjectPublicKeyInfo DER, so it parses straight
            // into the ASN.1 structure.
            val subjectPublicKeyInfo = org.bouncycastle.asn1.x509.SubjectPublicKeyInfo.getInstance(publicKey.encoded)

            // No attributes are requested, but an empty set is still emitted, because a PKCS#10
            // request always carries an attributes field.
            val certificationRequest = org.bouncycastle.asn1.pkcs.CertificationRequestInfo(
                subject,
                subjectPublicKeyInfo,
                org.bouncycastle.asn1.DERSet()
            )
            val certificateReqInfo: org.bouncycastle.asn1.pkcs.CertificationRequest

            val pkcs10CertificationReq: org.bouncycastle.pkcs.PKCS10CertificationRequest
            try {
                // The signature covers exactly these DER bytes; signer.signature is read only
                // after the stream is written and closed.
                val aBytesStream = signer.outputStream
                aBytesStream.write(certificationRequest.getEncoded(org.bouncycastle.asn1.ASN1Encoding.DER))
                aBytesStream.close()
                certificateReqInfo = org.bouncycastle.asn1.pkcs.CertificationRequest(
                    certificationRequest,
                    signer.algorithmIdentifier,
                    org.bouncycastle.asn1.DERBitString(signer.signature)
                )
                pkcs10CertificationReq = org.bouncycastle.pkcs.PKCS10CertificationRequest(
                    certificateReqInfo
                )
            } catch (e: IOException) {
                // Any I/O failure while encoding or signing ends here as IllegalStateException.
                throw IllegalStateException("cannot produce certification request signature")
            }
            // From here the freshly signed request is checked with the public key taken from the
            // request itself, so the check covers what was actually encoded.
            val appVerifier = org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder()
            val publicKeyRaw: org.bouncycastle.asn1.x509.SubjectPublicKeyInfo = certificateReqInfo.certificationRequestInfo.subjectPublicKeyInfo
            val publicKey2: PublicKey = try {
                val key: PublicKey
                // The key factory is looked up by the algorithm OID string carried in the request.
                // Each lookup or decoding failure becomes OperatorCreationException.
                val factory: KeyFactory = KeyFactory.getInstance(
                    publicKeyRaw.algorithm.algorithm.id
                )
                key = factory.generatePublic(
                    X509EncodedKeySpec(
                        publicKeyRaw.encoded
                    )
                )
                key
            } catch (e: IOException) {
                throw org.bouncycastle.operator.OperatorCreationException("cannot get encoded form of key: " + e.message, e)
            } catch (e: NoSuchAlgorithmException) {
                throw org.bouncycastle.operator.OperatorCreationException("cannot create key factory: " + e.message, e)
            } catch (e: NoSuchProviderException) {
                throw org.bouncycastle.operator.OperatorCreationException("cannot find factory provider: " + e.message, e)
            } catch (e: InvalidKeySpecException) {
                throw org.bouncycastle.operator.OperatorCreationException("cannot create key factory: " + e.message, e)
            }

            val verifierProvider = appVerifier.build(
                publicKey2
            )

            // The verifier gets the same DER encoding the signer got; any exception is wrapped as
            // PKCSException.
            val sig: org.bouncycastle.operator.ContentVerifier = try {
                val contentVerifier = verifierProvider.get(certificateReqInfo.signatureAlgorithm)
                val sOut = contentVerifier.outputStream
                sOut.write(certificateReqInfo.certificationRequestInfo.getEncoded(org.bouncycastle.asn1.ASN1Encoding.DER))
                sOut.close()
                contentVerifier
            } catch (e: Exception) {
                throw org.bouncycastle.pkcs.PKCSException("unable to process signature: " + e.message, e)
            }

            // A mismatch throws InvalidCsrSignatureException and no PEM is produced.
            if (!sig.verify(
                    certificateReqInfo.signature.octets
                )
            ) {
                throw InvalidCsrSignatureException()
            }

            val writer = StringWriter()
            val pemWriter = org.bouncycastle.openssl.jcajce.JcaPEMWriter(writer)

            try {
                pemWriter.writeObject(org.bouncycastle.openssl.jcajce.JcaMiscPEMGenerator(pkcs10CertificationReq))

            } catch (e: org.bouncycastle.util.io.pem.PemGenerationException) {
                // An IOException cause is unwrapped so callers see the I/O error itself.
                val e2 = e.cause
                if (e2 is IOException) {
                    throw e2
                } else {
                    throw e
                }
            }
            // Flushing pushes the buffered PEM text into the StringWriter before toString reads
            // it.
            pemWriter.flush()
            pemWriter.close()
            val csrPem = writer.toString()
            return CsrResult(

                csr = csrPem,
                privateKey = privateKey
            )
        }

    }

}
