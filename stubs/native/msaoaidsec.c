/* Stand-in for the OAID security library (libmsaoaidsec.so) that BaseApplication loads with
 * System.loadLibrary("msaoaidsec"). The real one ships with the MSA OAID SDK for Android devices;
 * on the JVM an empty library of that name is what loads. It exports nothing. */
int msaoaidsec_stand_in;
