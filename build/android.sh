#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) from the project root.
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
# target/classes, their res/ dirs go to one aapt call that makes the R classes (com.hshs.wst.R,
# com.dalnora.pack.R and each library's R) and target/app.ap_, which Robolectric reads through
# com/android/tools/test_config.properties. Also builds the stand-in native library of stubs/native.
set -e
FRAMEWORK="$1"
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/native

RES=""
PKGS="com.dalnora.pack"
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'; done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES="$RES -S $dir/res"
  if [ -f "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # ImmersionBar ships no R class: src/main/java/com/gyf/immersionbar/R.java is its R.
    [ -n "$pkg" ] && [ "$pkg" != "com.gyf.immersionbar" ] && PKGS="$PKGS:$pkg"
  fi
done

ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$PKGS"

ROOT=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$ROOT/$T/app.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.hshs.wst
EOF

if [ ! -f $T/native/libmsaoaidsec.so ] || [ stubs/native/msaoaidsec.c -nt $T/native/libmsaoaidsec.so ]; then
  gcc -shared -fPIC -o $T/native/libmsaoaidsec.so stubs/native/msaoaidsec.c
fi
