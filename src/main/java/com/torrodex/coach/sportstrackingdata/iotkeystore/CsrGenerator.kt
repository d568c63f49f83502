package com.torrodex.coach.sportstrackingdata.iotkeystore

import com.amazonaws.mobileconnectors.iot.AWSIotCertificateException
import com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iot2.CsrConfiguration
import com.torrodex.coach.sportstrackingdata.iotcertificate.CsrResult
import com.torrodex.coach.sportstrackingdata.iotcertificate.InvalidCsrSignatureException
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
        fun createCertificateRequest(
            dktIoTCsrConfiguration: CsrConfiguration
        ): CsrResult {
            // Registers the security provider on every call; adding a provider that is already
            // installed has no effect.
            Security.addProvider(com.torrodex.coach.sportstrackingdata.hb0.b())

            // Create a keypair generator object with the specified keysize
            val generator: KeyPairGenerator = try {
                KeyPairGenerator.getInstance("RSA")
            } catch (e: NoSuchAlgorithmException) {
                throw AWSIotCertificateException("Error creating keypair generator.", e)
            }
            // Key size comes from the AWS helper constant, so generated keys match what that
            // helper expects.
            generator.initialize(AWSIotKeystoreHelper.a, SecureRandom())

            // Create a new keypair
            val keypair = generator.generateKeyPair()
            val privateKey = keypair.private
            val publicKey = keypair.public

            // Create a certificate signing request (CSR) using Bouncy Castle
            val aCertRequest = com.torrodex.coach.sportstrackingdata.ob0.b()
            val signatureAlgorithm = aCertRequest.a
            // A key of this type cannot be used by the signer, so it is rejected before signer
            // creation.
            if (privateKey is com.torrodex.coach.sportstrackingdata.ab0.a) {
                // this key type is not supported by the signer
                throw NullPointerException()
            }
            val signer: com.torrodex.coach.sportstrackingdata.ob0.a = try {
                // For algorithms in this set the identifier is taken from the private key's own
                // encoding; otherwise it is looked up from the algorithm name.
                val algorithmIdentifier: com.torrodex.coach.sportstrackingdata.ma0.a =
                    if (com.torrodex.coach.sportstrackingdata.ob0.b.c.contains(
                            com.torrodex.coach.sportstrackingdata.cd0.e.e(signatureAlgorithm)
                        )
                    ) {
                        com.torrodex.coach.sportstrackingdata.ga0.f.t(privateKey.encoded).b_3
                    } else {
                        com.torrodex.coach.sportstrackingdata.nb0.c.b(signatureAlgorithm)
                    }
                val signature = aCertRequest.b.b(algorithmIdentifier)
                signature.initSign(privateKey)
                com.torrodex.coach.sportstrackingdata.ob0.a(signature, algorithmIdentifier)
            } catch (opce: GeneralSecurityException) {
                throw com.torrodex.coach.sportstrackingdata.nb0.e("cannot create signer: " + opce.message, opce)
            }

            // Subject built from the CSR configuration
            val subjectName =
                StringBuffer().append("CN=").append(dktIoTCsrConfiguration.commonName)
                    .append(", O=").append(dktIoTCsrConfiguration.organizationName)
                    .append(", OU=").append(dktIoTCsrConfiguration.organizationUnitName)
                    .append(", C=").append(dktIoTCsrConfiguration.countryName)
                    .append(", L=").append(dktIoTCsrConfiguration.localityName)
                    .append(", ST=").append(dktIoTCsrConfiguration.stateOrProvinceName).toString()

            val subject = com.torrodex.coach.sportstrackingdata.ka0.c(subjectName)

            val requestInfo =
                com.torrodex.coach.sportstrackingdata.qb0.a(subject, publicKey)

            // With no attributes an empty set is still emitted, because a PKCS#10 request always
            // carries an attributes field.
            val certificationRequest: com.torrodex.coach.sportstrackingdata.ga0.c =
                if (requestInfo.c.isEmpty()) {
                    val subjectPublicKeyInfo = requestInfo.a
                    val derConstructedSequence = com.torrodex.coach.sportstrackingdata.s90.r1()
                    com.torrodex.coach.sportstrackingdata.ga0.c(
                        requestInfo.b,
                        subjectPublicKeyInfo,
                        derConstructedSequence
                    )
                } else {
                    val v = com.torrodex.coach.sportstrackingdata.s90.g()
                    for (att in requestInfo.c) {
                        v.a(com.torrodex.coach.sportstrackingdata.ga0.a.t(att))
                    }
                    val derConstructedSequence = com.torrodex.coach.sportstrackingdata.s90.r1(v)
                    com.torrodex.coach.sportstrackingdata.ga0.c(
                        requestInfo.b,
                        requestInfo.a,
                        derConstructedSequence
                    )

                }
            val certificateReqInfo: com.torrodex.coach.sportstrackingdata.ga0.b

            val pkcs10CertificationReq: com.torrodex.coach.sportstrackingdata.pb0.a
            try {
                val aBytesStream = signer.a
                // The DER of the request info is what gets signed; it must be written and the
                // stream closed before the signature is read.
                aBytesStream.write(certificationRequest.r())
                aBytesStream.close()
                certificateReqInfo = com.torrodex.coach.sportstrackingdata.ga0.b(
                    certificationRequest,
                    signer.c,
                    com.torrodex.coach.sportstrackingdata.s90.d1(signer.a())
                )
                pkcs10CertificationReq = com.torrodex.coach.sportstrackingdata.pb0.a(
                    certificateReqInfo
                )
            } catch (e: IOException) {
                // The cause is not kept here, only the message.
                throw IllegalStateException("cannot produce certification request signature")
            }
            val appVerifier = com.torrodex.coach.sportstrackingdata.ob0.d()
            // The public key is read back from the built request, not from the keypair, so the
            // check below covers the encoded form.
            val publicKeyRaw: com.torrodex.coach.sportstrackingdata.ma0.s = certificateReqInfo.a_7.c_3
            val publicKey2: PublicKey = try {
                val key: PublicKey
                // The key factory algorithm is resolved from the key's algorithm identifier in the
                // request.
                val factory: KeyFactory = KeyFactory.getInstance(
                    publicKeyRaw.a_7.a.F()
                )
                key = factory.generatePublic(
                    X509EncodedKeySpec(
                        publicKeyRaw.encoded
                    )
                )
                key
            } catch (e: IOException) {
                throw com.torrodex.coach.sportstrackingdata.nb0.e("cannot get encoded form of key: " + e.message, e)
            } catch (e: NoSuchAlgorithmException) {
                throw com.torrodex.coach.sportstrackingdata.nb0.e("cannot create key factory: " + e.message, e)
            } catch (e: NoSuchProviderException) {
                throw com.torrodex.coach.sportstrackingdata.nb0.e("cannot find factory provider: " + e.message, e)
            } catch (e: InvalidKeySpecException) {
                throw com.torrodex.coach.sportstrackingdata.nb0.e("cannot create key factory: " + e.message, e)
            }

            val verifierProvider = com.torrodex.coach.sportstrackingdata.ob0.c(
                appVerifier,
                publicKey2
            )

            // Verifies the new request with its own public key before returning, catching an
            // encoding or signing mismatch early.
            val sig: com.torrodex.coach.sportstrackingdata.nb0.a = try {
                val contentVerifier = verifierProvider.a(certificateReqInfo.b)
                val sOut = contentVerifier.a()
                sOut.write(certificateReqInfo.a_7.r())
                sOut.close()
                contentVerifier
            } catch (e: Exception) {
                throw com.torrodex.coach.sportstrackingdata.pb0.c("unable to process signature: " + e.message, e)
            }

            // A failed self-check throws rather than returning a CSR the server would reject.
            if (!sig.b(
                    certificateReqInfo.c.F()
                )
            ) {
                throw InvalidCsrSignatureException()
            }

            val writer = StringWriter()
            val pemWriter = com.torrodex.coach.sportstrackingdata.mb0.c(writer)

            try {
                pemWriter.a(com.torrodex.coach.sportstrackingdata.mb0.a(pkcs10CertificationReq))

            } catch (e: com.torrodex.coach.sportstrackingdata.fd0.a) {
                // An IOException wrapped by the PEM writer is unwrapped so callers see the I/O
                // error directly.
                val e2 = e.a
                if (e2 is IOException) {
                    throw e2
                } else {
                    throw e
                }
            }
            // Flush and close before reading the writer, or the PEM text may be incomplete.
            pemWriter.flush()
            pemWriter.close()
            val csrPem = writer.toString()
            // The private key is returned with the CSR so it can be stored with the issued
            // certificate later.
            return CsrResult(

                csr = csrPem,
                privateKey = privateKey
            )
        }

    }

}
