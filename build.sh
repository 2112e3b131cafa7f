#!/bin/bash
set -e
cd "$(dirname "$0")"
npm ci
cap=node_modules/@capacitor/android/capacitor/src/main
rm -rf target
mvn -q dependency:copy-dependencies
mkdir -p target/gen target/aar
res=() pkgs=()
for aar in target/dependency/*.aar; do
  d=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
sed -i 's/<id /<item type="id" /' target/aar/*/res/values/values.xml
aapt package -m -J target/gen -M src/main/AndroidManifest.xml -S $cap/res "${res[@]}" --auto-add-overlay \
  -I target/dependency/android-all-*.jar --extra-packages $(IFS=:; echo "${pkgs[*]}") \
  --custom-package com.getcapacitor.android -A src/main/assets -A $cap/assets -F target/app.apk \
  --target-sdk-version 34 --version-name 1.0
javac -d target/classes -cp "target/classes:target/dependency/*" $(find $cap/java target/gen -name '*.java')
mvn test
