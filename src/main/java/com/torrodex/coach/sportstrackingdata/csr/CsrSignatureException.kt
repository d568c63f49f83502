package com.torrodex.coach.sportstrackingdata.csr

/**
 * The signature of a freshly built certificate signing request does not verify against its own
 * public key.
 */
class CsrSignatureException : Exception("CSR signature not valid")
