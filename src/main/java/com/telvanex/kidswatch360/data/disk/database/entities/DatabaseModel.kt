/*
 * Empty open base type that stored entities such as MessageEntity extend.
 */
package com.telvanex.kidswatch360.data.disk.database.entities

open class DatabaseModel
