#!/bin/bash
# Makes the Android libraries (target/aar/*.aar, copied there by maven-dependency-plugin) usable:
# their classes go to target/classes for javac and the tests, and their resources and ours are
# compiled by Debian's aapt into target/resources.ap_, with R classes for the app and each library.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/generated-sources/r target/classes
res=(-S src/main/res); pkgs=()
for aar in target/aar/*.aar; do
  lib=${aar%.aar}
  [ -d "$lib" ] || unzip -qo "$aar" -d "$lib"
  if [ -f "$lib/classes.jar" ]; then unzip -qo "$lib/classes.jar" -d target/classes; fi
  if [ -d "$lib/res" ]; then res+=(-S "$lib/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
