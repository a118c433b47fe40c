package com.daltetra.samples.security.securekeystore.encryption

interface Encrypter {
    /**
     * Encrypts the value by secret key
     * @param plainValue plain value
     * @return cyphered encrypted value
     */
    fun encrypt(plainValue: String): String

    /**
     * Decrypt the [cypheredValue] previously encrypted
     * @param cypheredValue cyphered encrypted value
     * @return plain value
     */
    fun decrypt(cypheredValue: String): String
}
