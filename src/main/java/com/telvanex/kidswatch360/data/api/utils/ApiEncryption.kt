/*
 * Derives per-request key and IV strings from MD5 hashes, then uses them to encrypt request
 * parameters and decrypt responses. The four top-level lateinit values are shared state, and one
 * of the two init functions must run before any other call. Within each init function the order
 * matters: timestamp comes first because seed hashes it, and key and iv come last because they
 * hash both. The pre variant mixes in a machine id, while the post variant mixes in token, secret
 * and qid. encryptParamaters then writes the same timestamp and seed into the payload.
 */
package com.telvanex.kidswatch360.data.api.utils

import com.google.gson.Gson
import com.telvanex.kidswatch360.data.api.apiDecrypt
import com.telvanex.kidswatch360.data.api.apiEncrypt
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date
import kotlin.math.floor

/**
 * Each init call overwrites all four values, and reading one before any init call throws
 * UninitializedPropertyAccessException.
 */
lateinit var seed: String
lateinit var timestamp: String
lateinit var key: String
lateinit var iv: String

fun initPreApiVariables(machineId: String) {
    timestamp = generateTimestamp()
    seed = generateSeed()
    key = getPreKey(machineId)
    iv = getPreIV(machineId)
}

/**
 * seed is 32 hex chars, but machineId needs at least 24 chars or substring throws; sorting makes
 * the result independent of insertion order.
 */
fun getPreKey(machineId: String): String {
    val tempArray = mutableListOf<String>()
    tempArray.add(0, md5(seed.substring(5, 21)))
    tempArray.add(1, md5(machineId.substring(8, 24)))
    tempArray.add(2, md5(timestamp))
    tempArray.sort()
    return md5(tempArray.joinToString(""))
}

fun getPreIV(machineId: String): String {
    val tempArray = mutableListOf<String>()
    tempArray.add(0, md5(seed.substring(3, 19)))
    tempArray.add(1, md5(machineId.substring(6, 22)))
    tempArray.add(2, md5(md5(timestamp).substring(9, 25)))
    tempArray.sort()
    // The IV is the 16 chars at positions 9 to 24 of a 32-char hex hash.
    return md5(tempArray.joinToString("")).substring(9, 25)
}

fun initPostApiVariables(token: String, secret: String, qid: String) {
    timestamp = generateTimestamp()
    seed = generateSeed()
    key = getPostKey(token, secret, qid)
    iv = getPostIV(token, secret, qid)
}

/**
 * token is added unhashed; secret needs at least 32 chars (getPostIV reads up to 32) and token at
 * least 19.
 */
fun getPostKey(token: String, secret: String, qid: String): String {
    val tempArray = mutableListOf<String>()
    tempArray.add(0, md5(seed.substring(0, 16)))
    tempArray.add(1, token)
    tempArray.add(2, md5(secret.substring(0, 16)))
    tempArray.add(3, md5(qid))
    tempArray.add(4, md5(timestamp))
    tempArray.sort()
    return md5(tempArray.joinToString(""))
}

fun getPostIV(token: String, secret: String, qid: String): String {
    val tempArray = mutableListOf<String>()
    tempArray.add(0, md5(seed.substring(16, 32)))
    tempArray.add(1, md5(token.substring(3, 19)))
    tempArray.add(2, md5(secret.substring(16, 32)))
    tempArray.add(3, md5(md5(qid).substring(6, 22)))
    tempArray.add(4, md5(md5(timestamp).substring(9, 25)))
    tempArray.sort()
    return md5(tempArray.joinToString("")).substring(9, 25)
}

fun encryptParamaters(params: MutableMap<String, String>): String {
    // Mutates the caller's map, replacing any existing timestamp or seed entries.
    params["timestamp"] = timestamp
    params["seed"] = seed
    val jsonString = Gson().toJson(params)
    // The 32-char MD5 of the JSON is appended directly after the JSON before encryption.
    return apiEncrypt("$jsonString${md5(jsonString)}", key, iv)
}

/**
 * Uses the key and iv from the latest init call, so another init call before decrypting changes
 * them.
 */
fun decryptData(data: String) = apiDecrypt(data, key, iv)

//region Helpers
fun md5(input: String): String {
    // BigInteger drops leading zeros (a digest starting 0x0f would print 31 chars), so padStart
    // restores a fixed 32 chars.
    return BigInteger(1, MessageDigest.getInstance("MD5").digest(input.toByteArray()))
        .toString(16)
        .padStart(32, '0')
}

fun md5(input: ByteArray): String {
    return BigInteger(1, MessageDigest.getInstance("MD5").digest(input))
        .toString(16)
        .padStart(32, '0')
}

fun generateSeed(): String {
    return md5(
        StringBuilder()
            .append(timestamp)
            .append(floor(Math.random() * 999999))
            .toString()
    )
}

fun generateTimestamp(): String {
    return Date().time.toString()
}
//endregion
