/*
 * Holds a volatile static instance field and a private constructor.
 */
package com.bl.aippt.config;

public class SingletonHolder {
    private static volatile SingletonHolder instance;

    private SingletonHolder(){
    }


}
