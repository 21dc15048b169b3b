// Stand-in for the Realtime Database's DatabaseError (the stand-in cancels no listener).
package com.google.firebase.database;

public class DatabaseError {}
