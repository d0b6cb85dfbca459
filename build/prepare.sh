#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks the AAR libraries (their classes into the class outputs, their resources for aapt);
#  2. copies the sources to compile into <build dir>/src-main: src/main/java minus the files named in
#     build/excluded-sources.txt, and every stand-in folder stubs/<library>/ (stubs/server is test code);
#  3. runs Debian's aapt over src/main/res and the AARs' res: the R classes and the resource package Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$(mkdir -p "$1" && cd "$1" && pwd)
cd "$base"

unpack() { # $1 = main|test, $2 = class output
  mkdir -p "$out/aar/$1" "$2"
  for aar in "$out/aar-files/$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$out/aar/$1/$name"
    [ -e "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || unzip -qo "$jar" -d "$2"; fi
      # Kotlin finds an AAR's top-level functions (e.g. core-ktx's androidx.core.view.get) through its .kotlin_module
      [ -e "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
    done
    # aapt v1 can't read aapt2's <id name="x"/>
    if [ -d "$dir/res/values" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  done
}
unpack main "$out/aar-classes/main"
unpack test "$out/aar-classes/test"
# class outputs start from the AARs' classes alone, so that no class of a file now left out stays behind
rm -rf "$out/classes" "$out/kotlin-classes" "$out/test-classes"
cp -a "$out/aar-classes/main" "$out/classes"
cp -a "$out/aar-classes/test" "$out/test-classes"

# sources
rm -rf "$out/src-main"; mkdir -p "$out/src-main"
sed -e 's/\s*#.*$//' -e '/^\s*$/d' build/excluded-sources.txt > "$out/excluded.txt" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | grep -vxF -f "$out/excluded.txt" \
  | tar -cf - -T - ) | tar -xf - -C "$out/src-main"
for lib in stubs/*/; do
  [ "$lib" = stubs/server/ ] && continue
  [ -d "$lib" ] && cp -r "$lib". "$out/src-main/"
done

# resources
# The support library 28 layouts that share a name with an androidx/material one go in as sup_<name> (build/support-res.py).
rm -rf "$out/support-res"; mkdir -p "$out/support-res"
python3 build/support-res.py copy "$out"
resdirs=(-S src/main/res -S "$out/support-res"); pkgs=(com.evdevik.jujuwan com.evdevik.common com.fr.image com.hyphenate.easeui com.today.step.lib)
for dir in "$out"/aar/main/*/; do
  [ -d "$dir/res" ] || continue
  resdirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r" src/main/res
runaapt() {
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${resdirs[@]}" "${assets[@]}" \
    --custom-package com.fr.jjw --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" 2>&1 | grep -v 'libpng warning' || true
  [ -e "$out/resources.ap_" ]
}
# Some AARs' values XML needs mending for aapt v1: see build/aar-res-fix.py.
for try in 1 2 3 4 5 6; do
  rm -f "$out/resources.ap_"
  log=$(runaapt) && { [ -n "$log" ] && echo "$log"; break; }
  echo "$log" | grep -q 'error: Attribute ".*" \(already defined with incompatible format\|has already been defined\)' \
    || { echo "$log"; exit 1; }
  echo "$log" | python3 build/aar-res-fix.py
done
[ -e "$out/resources.ap_" ]
# ... and the support packages' R classes name those copies
python3 build/support-res.py r "$out"

# The server stand-in's https key and certificate, for the hosts the avatar pictures come from (once; README, "The
# app's server"): pom.xml's argLine names this file as the test JVM's key store and trust store.
[ -e "$out/stub-https.p12" ] || keytool -genkeypair -keystore "$out/stub-https.p12" -storetype PKCS12 -storepass changeit \
  -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=www.avatar-host.example \
  -ext SAN=dns:www.avatar-host.example,dns:www.game-portal.example 2>&1
